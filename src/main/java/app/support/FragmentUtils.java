/*
 * Static helpers that share no state. They build cast errors, name numeric states and priorities,
 * attach or hide a view for a fragment state, and concatenate strings with numbers. They also run
 * null-parameter checks that take the caller's class and method from the stack.
 */
package app.support;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;
import app.dispatch.Dispatcher;
import events.Event;
import states.StateOrdinals;
import tasks.LoadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class FragmentUtils {


    /**
     * Reads element i first, so an index out of range throws IndexOutOfBoundsException; otherwise
     * a ClassCastException is returned, not thrown, for the caller to throw.
     */
    public static ClassCastException listCastError(int i,
                                                   ArrayList<?> list) {
        list.get(i);
        return new ClassCastException();
    }

    /**
     * Advances the iterator by one, so an exhausted iterator throws NoSuchElementException before
     * the exception is built.
     */
    public static ClassCastException iteratorCastError(Iterator<?> iterator) {
        iterator.next();
        return new ClassCastException();
    }

    /**
     * Values 1 to 3 are not terminal and 4 and 5 are; any other value throws NullPointerException
     * through throw null.
     */
    public static boolean isTerminalState(int stateValue) {
        switch (stateValue) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    public static final void applyVisibility(final int state, final View view, final ViewGroup container) {
        NullChecks.checkParameter(view, "view");
        NullChecks.checkParameter(container, "container");
        ViewParent parent;
        // The state is mapped to an ordinal first: 0 removes the view, 1 attaches and shows it, 2
        // sets GONE, 3 sets INVISIBLE, and any other ordinal does nothing.
        switch (StateOrdinals.ordinal(state)) {
            case 0: {
                // Detach the view from its current parent
                parent = view.getParent();
                // Only a ViewGroup parent can remove the view; a view without a parent is left as
                // it is.
                if (parent instanceof ViewGroup) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        view.toString();
                        parent.toString();
                    }
                    ((ViewGroup)parent).removeView(view);
                }
                break;
            }
            case 2: {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) view.toString();
                view.setVisibility(View.GONE);
                break;
            }
            case 3:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    view.toString();
                }
                view.setVisibility(View.INVISIBLE);
                return;
            case 1:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    view.toString();
                }
                parent = view.getParent();
                // The view is added to container only when it has no ViewGroup parent, so a view
                // already placed elsewhere stays there and is only made visible.
                if (((parent instanceof ViewGroup) ? ((ViewGroup)parent) : null) == null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        view.toString();
                        container.toString();
                    }
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Maps 1 to 6 to stage names; any other value gives the string "null" instead of throwing.
     */
    public static String stateName(int i) {
        switch (i) {
            default:
                return "null";
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
      }
    }

    /**
     * Maps 3 to HIGH, 2 to MID and 1 to LOW; any other value throws NullPointerException.
     */
    public static String priorityName(int i) {
        switch (i) {
            default:
                throw null;
            case 3:
                return "HIGH";
            case 2:
                return "MID";
            case 1:
                return "LOW";
        }
    }

    public static void postToDispatcher(Dispatcher dispatcher, Event event, int code) {
        dispatcher.c(code, event);
    }

    public static String concatNumber(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * For example, (3, 4, "w=", " h=") gives "w=3 h=4".
     */
    public static String concatWithNumbers(int val1, int val2, String prefix, String between) {
        return new StringBuilder(prefix).append(val1).append(between).append(val2).toString();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * For example, (5, "n=", ";") gives "n=5;".
     */
    public static String concatNumberAndTail(int value, String prefix, String tail) {
        return new StringBuilder(prefix).append(value).append(tail).toString();
    }


    public static String concatStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }


    /**
     * The returned text includes anything sb held before B() was appended.
     */
    public static String appendViewInfo(RecyclerView view, StringBuilder sb) {
        sb.append(view.B());
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * key1 is put before key2, so if both keys are equal the map keeps secondValue.
     */
    public static void putTwoEntries(int firstValue, HashMap<String, Integer> map, String key1, int secondValue, String key2) {
        map.put(key1, firstValue);
        map.put(key2, secondValue);
    }

    /**
     * el equal to 0 is the failing case and any other value returns normally; the thrown
     * exception's stack is trimmed at the null-check helper's class name.
     */
    public static void throwParamNull(final int el) {
        if (el == 0) {
            final NullPointerException exception = new NullPointerException();
            NullChecks.trimStackTrace(exception, NullChecks.class.getName());
            throw exception;
        }
    }

    public static void throwParamNullNamed(final int el, final String s) {
        if (el == 0) {
            // Find the first stack frame outside the null-check helper
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            final String name = NullChecks.class.getName();
            int n;
            // Skips frames until the helper class first appears, then skips all of its consecutive
            // frames; the next frame is the caller named in the message, so a helper frame must be
            // on the stack.
            for (n = 0; !stackTrace[n].getClassName().equals(name); ++n) {
            }
            while (stackTrace[n].getClassName().equals(name)) {
                ++n;
            }
            final StackTraceElement stackTraceElement = stackTrace[n];
            final StringBuilder sb = new StringBuilder("Parameter specified as non-null is null: method ");
            sb.append(stackTraceElement.getClassName());
            sb.append('.');
            sb.append(stackTraceElement.getMethodName());
            sb.append(", parameter ");
            sb.append(s);
            final NullPointerException exception = new NullPointerException(sb.toString());
            NullChecks.trimStackTrace(exception, NullChecks.class.getName());
            throw exception;
        }
    }

    /**
     * Any non-null argument throws ClassCastException; null returns normally.
     */
    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Only when a and b differ is getClass called on each one that is non-null; identical
     * references, including two nulls, do nothing.
     */
    public static void checkPair(LoadTask a, LoadTask b) {
        if (a != b) {
            if (b != null) {
                b.getClass();
            }
            if (a != null) {
                a.getClass();
            }
        }
    }
}
