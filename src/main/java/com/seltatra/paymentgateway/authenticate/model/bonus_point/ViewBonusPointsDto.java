/*
 * Simple XML maps the root element "reply" to this class, and strict = false lets it skip any
 * other elements or attributes the reply carries.
 */
package com.seltatra.paymentgateway.authenticate.model.bonus_point;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The XML reply of the bonus points view (requesttype=LOYALTYVIEW); the values are in its
 * "response" element.
 */
@Root(name = "reply", strict = false)
public class ViewBonusPointsDto {
    /**
     * Required by default, so a reply without a response element fails to parse instead of leaving
     * this field null.
     */
    @Element(name = "response")
    public ViewBonusPointsResponse response;
}
