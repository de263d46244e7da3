package com.lanviren.taxi.driver

import android.app.Application

class DriverApplication : Application()
