/*
 * Names the field an error belongs to; this screen passes Password.
 */
package com.zentetia.android.ibex.profile

enum class ErrorType
{
    Name,
    Email,
    Password,
}
