package callbacks;

import java.io.IOException;

/** HTTP callback that only closes the reply (warm-up requests whose answer is not needed). */
public final class IgnoreResponse implements B5.j_2 {
    public final int kind;

    public IgnoreResponse(int kind) {
        this.kind = kind;
    }

    @Override
    public final void j(B5.E_2 response) {
        response.close();
    }

    @Override
    public final void n(F5.i_2 call, IOException e) {
    }
}
