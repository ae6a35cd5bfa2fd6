// Stand-in for com.alibaba.idst.nui.KwsResult of the Aliyun NUI speech SDK. This is a plain
// stand-in, not the real library: keyword spotting is not done, so the stand-in passes null.
package com.alibaba.idst.nui;

public class KwsResult {
}
