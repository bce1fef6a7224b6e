// Stand-in for ExoPlayer's Player.Listener.
package y1;

import java.util.List;

public interface U_2 {
    default void A() {}
    default void C(S_2 parameters) {}
    default void F(boolean isPlaying) {}
    default void a(int reason) {}
    default void b(int reason) {}
    default void d(List list) {}
    default void f(int repeatMode) {}
    default void g(F_2 item, int reason) {}
    default void h(boolean isLoading) {}
    default void i() {}
    default void k(int state, boolean playWhenReady) {}
    default void m(int reason, boolean playWhenReady) {}
    default void o(int state) {}
    default void p(j0_2 timeline, int reason) {}
    default void u(boolean shuffle) {}
    default void v(V_2 metadata) {}
    default void w(b2.d0_2 groups, u2.o_2 selections) {}
    default void x(j_2 error) {}
}
