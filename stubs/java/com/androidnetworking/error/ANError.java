// Stand-in for the com.androidnetworking library, which no registry serves: written from this
// app's callers. The failure of a request, with its cause.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
