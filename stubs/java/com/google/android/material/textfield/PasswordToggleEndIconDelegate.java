// Stand-in for Material's PasswordToggleEndIconDelegate.
package com.google.android.material.textfield;

public class PasswordToggleEndIconDelegate extends EndIconDelegate {
}
