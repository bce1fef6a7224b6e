/*
 * Fills the accessibility node of a text input layout from the layout's current field text, hint,
 * placeholder, error and counter. It then lets a further delegate adjust the node and each event.
 * Node text is picked in the order field text, hint, placeholder. On API 26 and later the hint is
 * reported separately, while older versions fold it into the text.
 */
package app.ui;

import com.google.android.material.textfield.StartCompoundLayout;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import app.accessibility.NodeInfoWrapper;
import app.compat.AccessibilityHelper;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityHelper {

    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // The platform defaults are applied first, so every setter below overrides them.
        platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        TextInputLayout layout = this.inputLayout;
        EditText editText = layout.getEditText();
        CharSequence text;
        if (editText != null) {
            text = editText.getText();
        } else
            text = null;

        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeholderText = layout.getPlaceholderText();
        int counterMaxLength = layout.getCounterMaxLength();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean hintExpanded = inputLayout.D0;
        boolean errorEmpty = TextUtils.isEmpty(error);
        int showError = 0;
        // An error is reported when there is either error text or a counter overflow description.
        if (!errorEmpty || !TextUtils.isEmpty(counterOverflowDescription))
            showError = 1;

        String hintText;
        if (!hintEmpty)
            hintText = hint.toString();
        else
            hintText = "";

        StartCompoundLayout startLayout = layout.k;
        View labelView = startLayout.labelView;
        // Visibility 0 is View.VISIBLE. A visible label view becomes the node's label target and
        // traversal anchor; otherwise traversal follows the leading view.
        if (labelView.getVisibility() == 0) {
            nodeInfo.info.setLabelFor(labelView);
            nodeInfo.info.setTraversalAfter(labelView);
        } else
            nodeInfo.info.setTraversalAfter(inputLayout.k.leadingView);

        StringBuilder builder;
        if (!textEmpty) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            // A placeholder is appended to the hint only when the hint is not expanded, giving
            // text such as "Search, type a title".
            if (!hintExpanded)
                if (placeholderText != null) {
                    builder = new StringBuilder();
                    builder.append(hintText);
                    builder.append(", ");
                    builder.append(placeholderText);
                    nodeInfo.setText(builder.toString());
                }
        } else if (placeholderText != null)
            nodeInfo.setText(placeholderText);

        if (!TextUtils.isEmpty(hintText)) {
            if (Build.VERSION.SDK_INT >= 26)
                nodeInfo.setHintText(hintText);
            else {
                String combined;
                if (!textEmpty) {
                    builder = new StringBuilder();
                    builder.append((Object) text);
                    builder.append(", ");
                    builder.append(hintText);
                    combined = builder.toString();
                } else
                    combined = hintText;

                nodeInfo.setText(combined);
            }

            AccessibilityNodeInfo info = nodeInfo.info;
            // The node is flagged as showing its hint exactly when the field is empty. Older
            // versions set this through the wrapper's boolean property.
            if (Build.VERSION.SDK_INT >= 26)
                info.setShowingHintText(textEmpty);
            else
                nodeInfo.setBooleanProperty(4, textEmpty);
        }

        // Max length is reported only when the text has reached the counter limit. With a limit of
        // 10, ten characters give 10 and nine give -1.
        if (text == null || text.length() != counterMaxLength)
            counterMaxLength = -1;

        nodeInfo.info.setMaxTextLength(counterMaxLength);
        if (showError != 0) {
            // An empty error falls back to the counter overflow description.
            if (errorEmpty)
                error = counterOverflowDescription;

            nodeInfo.info.setError(error);
        }

        final AppCompatTextView messageView = layout.s.y;
        // A node has a single labelFor target, so this replaces the label view set above whenever
        // this text view exists.
        if (messageView != null)
            nodeInfo.info.setLabelFor(messageView);

        inputLayout.l.b().n(nodeInfo);
    }

    @Override
    public final void onInitializeEvent(View view, AccessibilityEvent event) {
        super.onInitializeEvent(view, event);
        inputLayout.l.b()
                .o(event);
    }

}
