// Stand-in for Material's ClearTextEndIconDelegate.
package app.ui;

public class ClearTextEndIcon extends IconDelegate {
}
