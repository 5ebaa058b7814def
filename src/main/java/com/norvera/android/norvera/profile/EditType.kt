/*
 * Names the kinds of profile field that can be edited.
 */
package com.norvera.android.norvera.profile

enum class EditType {
    Name,
    Email,
}
