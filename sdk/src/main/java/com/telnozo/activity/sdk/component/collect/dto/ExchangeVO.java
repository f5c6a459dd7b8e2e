/*
 * Lombok data class with no fields, so it carries no values.
 */
package com.telnozo.activity.sdk.component.collect.dto;

import lombok.Data;

@Data
public class ExchangeVO {
}
