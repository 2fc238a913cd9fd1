/* Stand-in for Unity Services (an ad service, not rebuilt here); the stand-in reports no errors. */
package com.unity3d.services;

public class UnityServices {

    public enum UnityServicesError { }
}
