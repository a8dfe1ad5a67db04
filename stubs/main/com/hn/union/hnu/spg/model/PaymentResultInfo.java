/*
 * Stand-in for the HN union SDK (not available here): a paid order. The billing stand-in pays
 * nothing, so none is made.
 */
package com.hn.union.hnu.spg.model;

public class PaymentResultInfo {
}
