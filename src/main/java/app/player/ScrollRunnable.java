/*
 * Acts on the RecyclerView item at a given position when run. Mode 1 only focuses the item, while
 * mode 0 and any other value click it and then focus it. When H returns no holder for the
 * position, run does nothing.
 */
package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRunnable implements Runnable
{
    public final RecyclerView view;
    public final int position;
    public final int mode;

    public ScrollRunnable(RecyclerView view, int position, int mode)
    {
        this.mode = mode;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                {
                    C0.o0_2 viewHolder = view.H(position);
                    if (viewHolder != null)
                    {
                        // This local view is the item's view, and it shadows the RecyclerView
                        // field of the same name for the rest of the block.
                        View view = viewHolder.a;
                        view.performClick();
                        view.requestFocus();
                    }
                    break;
                }
            case 1:
                {
                    C0.o0_2 viewHolder = view.H(position);
                    if (viewHolder != null)
                    {
                        viewHolder.a.requestFocus();
                    }
                    break;
                }
            default:
                {
                    C0.o0_2 viewHolder = view.H(position);
                    if (viewHolder != null)
                    {
                        View view = viewHolder.a;
                        view.performClick();
                        view.requestFocus();
                    }
                    break;
                }
        }
    }
}
