// Stand-in for the device player SDK's PlayConfig (com.hikvision.hatomplayer): stream decryption key,
// smart-info overlay, hardware decoding, watermark and its font file.
package com.hikvision.hatomplayer;

import com.hikvision.hpsclient.WaterConfig;

public class PlayConfig {
    public String secretKey;
    public boolean privateData;
    public boolean hardDecode;
    public WaterConfig waterConfig;
    public String ttfPath;
}
