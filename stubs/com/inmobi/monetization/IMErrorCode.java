// Stand-in for InMobi's load error codes; the stand-in ad never fails to load.
package com.inmobi.monetization;

public enum IMErrorCode {
}
