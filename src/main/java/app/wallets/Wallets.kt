package app.wallets

import io.reactivex.rxjava3.core.SingleSource

/**
 * An e-wallet that authorizes a created payment.
 */
fun interface WalletService {
    fun authorize(payment: Any): SingleSource<Any>
}

interface GoPayService : WalletService

interface ZainCashService : WalletService

interface DanaService : WalletService
