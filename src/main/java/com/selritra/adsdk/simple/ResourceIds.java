/*
 * Final class with an empty body: no fields, constructors or methods.
 */
package com.selritra.adsdk.simple;

public final class ResourceIds {
}
