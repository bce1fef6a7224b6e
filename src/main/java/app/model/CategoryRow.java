package app.model;

import app.player.StreamItem;

import java.util.ArrayList;

/** One row of a category list: its header item and the items shown in it. */
public final class CategoryRow {
    public StreamItem header;
    public ArrayList items;
}
