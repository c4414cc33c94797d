// Stand-in for the TradPlus ad SDK (com.tradplus.*), which no registry serves: facts about a loaded ad.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
}
