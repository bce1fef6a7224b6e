// Stand-in for ExoPlayer's SystemHandlerWrapper.
package handlers;

public class HandlerWrapper {
    public final Object handler;

    public HandlerWrapper(Object handler) { this.handler = handler; }
}
