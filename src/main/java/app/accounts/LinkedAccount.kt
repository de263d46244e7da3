package app.accounts

/**
 * A mobile-money account linked to the driver's wallet.
 */
interface LinkedAccount
