/*
 * Payment methods; AirPay is the only value and the tested one.
 */
package com.prineren.shared.models

enum class PaymentMethod { AirPay }
