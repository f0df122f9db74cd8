/*
 * Subclasses the support-library FileProvider unchanged, giving the app a provider class of its
 * own.
 */
package com.elvevio.net.provider;

public class FileProvider extends android.support.v4.content.FileProvider{

}
