/*
 * Loads native-lib on first use and returns two keys from native code.
 */
package obravik.smartteeam.gdt.com.livechat.native_

class Config {
    companion object { init { System.loadLibrary("native-lib") } }
    external fun generalKey(): String
    external fun etaxKey(): String
}
