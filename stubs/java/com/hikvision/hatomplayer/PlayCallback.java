// Stand-in for the device player SDK's PlayCallback (com.hikvision.hatomplayer): the statuses a
// player reports and the callbacks for playing and for voice talk.
package com.hikvision.hatomplayer;

public interface PlayCallback {
    enum Status {
        SUCCESS,
        FAILED,
        EXCEPTION,
        FINISH
    }

    interface PlayStatusCallback {
        void onPlayerStatus(Status status, String errorCode);
    }

    interface VoiceTalkCallback {
        void onTalkStatus(Status status, String errorCode);
    }
}
