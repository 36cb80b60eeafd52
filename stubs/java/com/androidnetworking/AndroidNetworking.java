// Stand-in for the com.androidnetworking library, which no registry serves: written from this
// app's callers. Called members only until issue 6 (network and ads) lands.
package com.androidnetworking;

import com.androidnetworking.interfaces.DownloadListener;

public class AndroidNetworking {

    public static DownloadBuilder download(String url, String dirPath, String fileName) {
        return new DownloadBuilder();
    }

    public static class DownloadBuilder {
        public DownloadRequest build() {
            return new DownloadRequest();
        }
    }

    public static class DownloadRequest {
        public void startDownload(DownloadListener listener) {
        }
    }
}
