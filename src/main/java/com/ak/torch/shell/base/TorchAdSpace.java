/*
 * Builds the JSON description of one ad space, with chainable setters for its sizes and its ad
 * count.
 */
package com.ak.torch.shell.base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorchAdSpace {
    private String adSpaceId = "";
    private JSONArray adSizes;
    private int adNum = -1;

    public TorchAdSpace(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    /**
     * Example: an id with addAdSize(640, 100) and setAdNum(2) gives adspaceid, adnum 2 and sizes
     * [{w:640,h:100}]. With no sizes added, putting null leaves the sizes key out, and adnum stays
     * -1 unless set.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adspaceid", adSpaceId);
            jsonObject.put("adnum", adNum);
            jsonObject.put("sizes", adSizes);
        } catch (JSONException e) {
        }

        return jsonObject;
    }

    public TorchAdSpace addAdSize(final int w, final int h) {
        if (adSizes == null) {
            adSizes = new JSONArray();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("w", w);
            jsonObject.put("h", h);
            adSizes.put(jsonObject);
        } catch (JSONException e) {
        }

        return this;
    }

    public TorchAdSpace setAdNum(int adNum) {
        this.adNum = adNum;

        return this;
    }
}
