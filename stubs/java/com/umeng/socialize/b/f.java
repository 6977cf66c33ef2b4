// Stand-in for Umeng share's service type (under the code's obfuscated name), which no package registry serves: empty.
package com.umeng.socialize.b;

public class f {}
