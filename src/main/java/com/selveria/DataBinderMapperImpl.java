/*
 * Registers one dependency mapper, the base adapters mapper, with the data binding framework. The
 * static block builds an empty lookup table that nothing keeps.
 */
package com.selveria;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    static
    {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies()
    {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
