// Stands in for the Pangle (CSJ) ad SDK's CSJAdError (a failed splash load or render).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
