// Stand-in for the Luban image compressor (not served): told on the main thread when a compression
// starts, with the compressed file when it is done, or with the error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
