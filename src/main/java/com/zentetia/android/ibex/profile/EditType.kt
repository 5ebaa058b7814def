/*
 * Lists the two account fields a profile edit can target: Name and Email.
 */
package com.zentetia.android.ibex.profile

enum class EditType
{
    Name,
    Email,
}
