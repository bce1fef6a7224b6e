package app.home;

/** Receives the outcome of a background load (DispatchTask 0 / 1). */
public interface ResultCallback {
    void onSuccess(String result);

    void onFailure(Exception error);
}
