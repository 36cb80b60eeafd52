// Stand-in for the com.androidnetworking library, which no registry serves: written from this
// app's callers. Called members only until issue 6 (network and ads) lands.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
