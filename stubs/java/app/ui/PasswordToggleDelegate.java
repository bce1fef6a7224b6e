// Stand-in for Material's PasswordToggleEndIconDelegate.
package app.ui;

public class PasswordToggleDelegate extends IconDelegate {
}
