// Stands in for the Pangle (CSJ) ad SDK's TTAdConstant: the orientation constant the code passes.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
