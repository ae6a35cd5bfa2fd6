// Stand-in for com.alibaba.idst.nui.AsrResult of the Aliyun NUI speech SDK. This is a plain
// stand-in, not the real library: it carries the JSON text of one recognition event.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
