/*
 * Declares an empty class with no fields or methods.
 */
package com.selveria;

public class LimitCacheSizeGlideModule
{
}
