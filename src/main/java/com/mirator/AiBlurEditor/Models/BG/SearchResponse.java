package com.mirator.AiBlurEditor.Models.BG;

// Field names match the keys of the search response JSON.
public class SearchResponse {
    public String id;
    public String ity;
    /**
     * Sizes oh and ow are held as Strings, like every field.
     */
    public String oh;
    public String ou;
    public String ow;
    public String pt;
    public String rid;
    public String ru;
    public String tu;
}
