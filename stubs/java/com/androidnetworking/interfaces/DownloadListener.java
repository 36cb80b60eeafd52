// Stand-in for the com.androidnetworking library, which no registry serves: written from this
// app's callers. Told on the main thread how a download ended.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
