/*
 * Labels a profile error by field, such as Password here.
 */
package com.norvera.android.norvera.profile

internal enum class ErrorType {
    Name,
    Email,
    Password,
}
