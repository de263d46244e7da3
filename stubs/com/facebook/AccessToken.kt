package com.facebook

import java.util.Date

/*
 * STAND-IN for the Facebook SDK's access token (the SDK's sign-in servers are not here): holds
 * what a parsed token carries.
 */
class AccessToken(
    val token: String,
    val applicationId: String,
    val userId: String,
    permissions: Collection<String?>?,
    declinedPermissions: Collection<String?>?,
    expiredPermissions: Collection<String?>?,
    val source: AccessTokenSource?,
    expirationTime: Date?,
    lastRefreshTime: Date?,
    dataAccessExpirationTime: Date?,
    val graphDomain: String?
) {
    val permissions: Set<String?> = permissions?.toSet() ?: emptySet()
    val declinedPermissions: Set<String?> = declinedPermissions?.toSet() ?: emptySet()
    val expiredPermissions: Set<String?> = expiredPermissions?.toSet() ?: emptySet()
    val expires: Date = expirationTime ?: Date(Long.MAX_VALUE)
    val lastRefresh: Date = lastRefreshTime ?: Date()
    val dataAccessExpirationTime: Date = dataAccessExpirationTime ?: Date(0L)
}
