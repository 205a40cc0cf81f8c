// Stands in for the Pangle (CSJ) ad SDK's CSJAdError (a failed splash load or render); this stand-in never fails.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
