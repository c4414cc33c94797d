// Stand-in for the TradPlus ad SDK (com.tradplus.*), which no registry serves: a loaded ad.
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
