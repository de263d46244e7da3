package util

import com.facebook.internal.Utility

import app.payment.FareBreakdown
import app.payment.Currency
import app.payment.Money

import app.card.ListUtils
import app.card.PricingConfig
import app.card.MoneyMath

import app.callbacks.MultiplexCallback

import colors.ColorResolver

import com.lanviren.taxi.driver.view.R
import quote.QuotePricing
import quote.QuoteUtils

import estimate.QuoteResult

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException

import com.lanviren.taxi.android.util.ToolbarContentBehavior

import androidx.appcompat.app.AppCompatActivity

import java.util.Optional

import java.util.Collections
import java.util.Date

import org.json.JSONObject

import app.messages.PriceItem
import app.messages.FareEntry
import app.messages.QuoteRequest
import app.messages.QuoteRange

abstract class AndroidUtils {

    companion object {
        @Volatile
        @JvmField
        var cachedInstance: ComponentFactory? = null

        @JvmStatic
        fun throwNotInstantiable() {
            throw UnsupportedOperationException()
        }

        /**
         * Открывает ссылку через подходящее приложение
         */
        @JvmStatic
        fun openUrl(context: Context, url: String) {
            startActivitySafely(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse(url.trim().toString())),
                R.string.wallet_top_up_open_error
            )
        }

        /**
         * Builds a density that also carries a converter for the current font scale.
         */
        @JvmStatic
        fun getDisplayInfo(context: Context): Density {
            // Compose's own builder: the display density, the font scale and its converter
            // (non-linear from FontScaleConverterFactory, else linear).
            return Density(context)
        }

        @JvmStatic
        fun parseAccessToken(jsonObject: JSONObject): AccessToken {
            val accessTokenVersion = jsonObject.getInt("version")
            if (accessTokenVersion > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }

            val token = jsonObject.getString("token")
            val expiresAtMilliseconds = jsonObject.getLong("expires_at")
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray(
                "declined_permissions"
            )
            val expiredPermissionsArray = jsonObject.optJSONArray(
                "expired_permissions"
            )
            val lastRefreshMilliseconds = jsonObject.getLong("last_refresh")
            val source = enumValueOf<AccessTokenSource>(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            val dataAccessExpirationMilliseconds = jsonObject.optLong(
                "data_access_expiration_time", 0L
            )
            val graphDomain = jsonObject.optString("graph_domain", null)

            val permissions = Utility.jsonArrayToStringList(permissionsArray)
            val declinedPermissions = Utility.jsonArrayToStringList(declinedPermissionsArray)
            val expiredPermissions = expiredPermissionsArray?.let {
                Utility.jsonArrayToStringList(it)
            } ?: ArrayList<String>()

            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                Date(expiresAtMilliseconds),
                Date(lastRefreshMilliseconds),
                Date(dataAccessExpirationMilliseconds),
                graphDomain
            )
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            return a === b || (a != null && a == b)
        }

        /**
         * Sums the breakdown items into a quote; returns empty when there are no items.
         */
        @JvmStatic
        fun calculateFareQuote(
            request: QuoteRequest,
            fareBreakdown: FareBreakdown?,
            waitingTime: Double
        ): Optional<QuoteResult> {
            var fareEntries: QuoteRange? = null
            var total = Money(0L, Currency.USD)
            var displayedBreakdown: FareBreakdown? = null
            var hasTraffic = false

            if (fareBreakdown != null && fareBreakdown.items != null) {
                if (ListUtils.isNotEmpty(null)) {
                    fareBreakdown.items.size
                    throw NullPointerException()
                }

                val breakdownItemsCount = fareBreakdown.items.size
                if (breakdownItemsCount == 0) {
                    return Optional.empty()
                }

                val priceItems = ArrayList<PriceItem>()

                for (i in 0 until breakdownItemsCount) {
                    if (ListUtils.isNotEmpty(null)) {
                        throw NullPointerException()
                    }
                    val campaigns = Optional.empty<FareEntry>()
                    var discountOrFee = Money(0L, Currency.USD)

                    if (campaigns.isPresent) {
                        discountOrFee = campaigns.get().amount
                        total = MoneyMath.add(total, discountOrFee)

                        if (i == 0) {
                            hasTraffic = true
                        }
                    } else if (fareBreakdown != null) {
                        if (displayedBreakdown == null) {
                            displayedBreakdown = FareBreakdown()
                        }
                        displayedBreakdown.duration += fareBreakdown.items[i].duration
                        displayedBreakdown.distance += fareBreakdown.items[i].distance
                    }

                    val priceItem = PriceItem()
                    priceItem.campaignApplied = campaigns.isPresent
                    priceItem.price = discountOrFee
                    priceItem.fareEntry = campaigns.orElse(null)
                    priceItems.add(priceItem)
                }

                var surgeValue = 1.0

                if (displayedBreakdown != null) {
                    val pricing = PricingConfig.instance
                    val quotePricing = QuotePricing.instance

                    fareEntries = if (request.priceType.ordinal != 1) {
                        QuoteRange(
                            request.coefficient,
                            0L,
                            displayedBreakdown.distance,
                            displayedBreakdown.duration.toDouble()
                        )
                    } else {
                        QuoteRange(
                            request.coefficient,
                            (0.2 * displayedBreakdown.distance).toLong(),
                            (displayedBreakdown.distance * 0.8).toLong(),
                            displayedBreakdown.duration.toDouble()
                        )
                    }

                    val amountMultiplier = QuoteUtils.calculatePrice(
                        request, Currency.USD,
                        fareEntries, hasTraffic, waitingTime
                    )

                    total = MoneyMath.add(total, amountMultiplier.amount)
                    surgeValue = amountMultiplier.surge
                }

                val isValidQuote = isValidQuote(request, priceItems)
                val guaranteedPriceItems = Collections.unmodifiableList(priceItems)

                return Optional.of(
                    QuoteResult(
                        total,
                        fareBreakdown,
                        isValidQuote,
                        guaranteedPriceItems,
                        surgeValue
                    )
                )
            }

            return Optional.empty()
        }

        /**
         * 1..5 and -5..-1 pick shades, 6 and -6 the base colors, -109..-101 the extra shades.
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun getColorByIndex(ctx: Context, i: Int): Int {

            val schemeProvider = ColorResolver.provider.get(ctx)

            val index: Int = when (i) {
                in 1..5 -> {
                    schemeProvider.primaryShades().shade(i)
                }

                in -5..-1 -> {
                    schemeProvider.secondaryShades().shade(Math.abs(i))
                }

                6 -> {
                    return schemeProvider.primaryColor()
                }

                -6 -> {
                    return schemeProvider.secondaryColor()
                }

                in -109..-101 -> {
                    schemeProvider.extraShades.shade(Math.abs(i) - 100)
                }

                else -> throw Throwable("Unknown color index: $i")
            }
            return index
        }

        /**
         * Get the current [AccessToken].
         *
         * @return The current AccessToken.
         */
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            return AccessTokenManager.getInstance().currentAccessToken
        }

        @JvmStatic
        fun buildConsoleUrl(projectId: String, packageName: String): String {
            return "https://console.firebase.google.com/project/" + projectId +
                    "/performance/app/android:" + packageName
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        @JvmStatic
        fun isValidQuote(request: QuoteRequest, priceItems: List<PriceItem>): Boolean =
            QuoteUtils.isFixed(request) ||
                    (!ListUtils.isEmpty(priceItems) && priceItems.stream().allMatch { it.campaignApplied })

        @JvmStatic
        fun hasValidToken(): Boolean {
            val currentAccessToken: AccessToken? = AccessTokenManager.getInstance().currentAccessToken
            return (currentAccessToken != null) && (!Date().after(currentAccessToken.expires))
        }

        @JvmStatic
        fun isInputTypeSet(text: EditText): Boolean {
            return 0 != text.inputType
        }

        @JvmStatic
        fun callPhone(context: Context, phoneNumber: String?) {
            val call = Intent()
            call.action = if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) Intent.ACTION_CALL else Intent.ACTION_VIEW
            call.data = Uri.parse("tel:$phoneNumber")

            startActivitySafely(context, call, R.string.abc_searchview_description_search)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun withStatusBarHeight(activity: Activity, f: (statusBarHeight: Int) -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = activity.window.decorView
                decorView.systemUiVisibility = (decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

                val resourceId =
                    activity.resources.getIdentifier("status_bar_height", "dimen", "android")

                val height: Int =
                    if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId)
                    else 0
                f(height)
            }
        }

        @JvmStatic
        fun applyWindowInsets(activity: Activity, block: Function1<*, Unit>) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                with(activity.window.decorView.rootView) {
                    val listener = MultiplexCallback(8, this, block)
                    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
                }
            }
        }

        @JvmStatic
        fun resolveThemeAttr(context: Context, attr: Int): TypedValue? {
            val tv = TypedValue()
            return if (context.theme.resolveAttribute(attr, tv, true)) tv else null
        }

        @JvmStatic
        fun resolveBooleanAttr(context: Context, attr: Int, defaultValue: Boolean): Boolean {
            val tv = resolveThemeAttr(context, attr)

            return if (tv == null || tv.type != TypedValue.TYPE_INT_BOOLEAN) {
                defaultValue
            } else {
                tv.data != 0
            }
        }

        @JvmStatic
        fun requireThemeAttr(attr: Int, context: Context, componentName: String): TypedValue {
            val resolveThemeAttr = resolveThemeAttr(context, attr)
            if (resolveThemeAttr != null) {
                return resolveThemeAttr
            }
            val format = String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either " + "set the attribute in your theme or update your theme to inherit from " + "Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attr)
            )
            throw IllegalArgumentException(format)
        }

        @JvmStatic
        fun setContentWithCoordinator(activity: Activity, @LayoutRes layoutRes: Int) {
            val params = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val coordinatorLayout = CoordinatorLayout(activity, null).apply {
                id = R.id.main_container
            }

            activity.layoutInflater.inflate(layoutRes, coordinatorLayout, true)
            activity.setContentView(coordinatorLayout, params)
        }

        @JvmStatic
        fun inflateWithToolbar(activity: AppCompatActivity, @LayoutRes layoutRes: Int) {
            val inflater = activity.layoutInflater
            val root = inflater.inflate(R.layout.toolbar_shell, null)

            val coordinatorLayout = root.findViewById<ViewGroup>(R.id.main_container)!!

            val child = inflater.inflate(layoutRes, CoordinatorLayout(inflater.context, null), true)

            val lp = (child.layoutParams as? CoordinatorLayout.LayoutParams)
                ?: CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            lp.behavior = ToolbarContentBehavior()

            coordinatorLayout.addView(child, 0, lp)
            activity.setContentView(root)
            // The shell's toolbar is the screen's action bar, so the title the screen sets shows on it.
            activity.setSupportActionBar(root.findViewById(com.lanviren.taxi.driver.view.R.id.shell_toolbar))
        }

        @JvmStatic
        fun setContentWithLayout(activity: Activity, @LayoutRes layoutRes: Int) {

            val inflater = activity.layoutInflater
            val root = inflater.inflate(2131493060, null)
            val mainContent = root.findViewById<ViewGroup>(2131296939)
            inflater.inflate(layoutRes, mainContent, true)
            activity.setContentView(root)
        }

        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent, errorDescription: Int) {

            try {
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {

                    val openIn = Intent.createChooser(intent, null)

                    if (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK) {
                        openIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    context.startActivity(openIn)
                }
            } catch (_: ActivityNotFoundException) {
                Toast.makeText(context, errorDescription, Toast.LENGTH_LONG).show()
            } catch (_: SecurityException) {
                Toast.makeText(context, errorDescription, Toast.LENGTH_LONG).show()
            }
        }
    }

    abstract fun filterInputs(array: Array<InputFilter>): Array<InputFilter>
    abstract fun setActive(active: Boolean)
    abstract fun isReady(): Boolean
    abstract fun setCollapsed(collapsed: Boolean)
    abstract fun logMessage(message: String)
    abstract fun wrapTransformationMethod(transformationMethod: TransformationMethod?): TransformationMethod?

}
