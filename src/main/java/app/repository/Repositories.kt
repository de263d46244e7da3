package app.repository

import api.messages.PayGateAddPaymentAccountInfo
import app.accounts.LinkedAccount
import io.reactivex.rxjava3.core.Single

/**
 * Maps an add-account answer of one provider to the linked account.
 */
fun interface AccountMapper {
    fun map(info: PayGateAddPaymentAccountInfo): LinkedAccount
}

/**
 * Loads a payment account by id.
 */
fun interface AccountSource {
    fun loadAccount(id: Any?): Single<Any>
}

class LinkedAccountRepository(@JvmField val mtnMapper: AccountMapper, @JvmField val mpesaMapper: AccountMapper)

class AccountRepository(@JvmField val mpesaSource: AccountSource, @JvmField val fallbackSource: AccountSource)
