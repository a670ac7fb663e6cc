/*
 * Holds one search result as nine public string fields, with no methods or conversion.
 */
package com.mirator.models.web;

public class SearchResponse {
    public String id;
    public String ity;
    public String oh;
    public String ou;
    public String ow;
    public String pt;
    public String rid;
    public String ru;
    public String tu;
}
