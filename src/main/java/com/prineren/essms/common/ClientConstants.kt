/*
 * Sets the build's per-client feature switches, payment settings and branch list, keyed on the
 * identifiers in Clients. Each client-specific switch compares Clients.kps with another
 * identifier. Because these are distinct constant strings, showBlueBackground, showWelcomeDialog,
 * showEnquiryView and isAllowedToPayExamFees all evaluate to false. The remaining settings hold
 * the same value for every client.
 */
package com.prineren.essms.common

import com.prineren.shared.models.PartnerItem
import com.prineren.shared.models.PaymentMethod
import com.prineren.shared.models.PaymentMode
import com.prineren.shared.models.SocialItem

object ClientConstants {
    /**
     * This is a getter, so each read goes through DomainConstants.domains again instead of caching
     * a list.
     */
    val domains
    get() = DomainConstants.domains

    val partner
        get() = PartnerItem.Essms



    fun showBlueBackground() =
        Clients.kps == Clients.jaipuria

    fun showWelcomeDialog() =
        Clients.kps == Clients.rainbowPublicSchool

    fun showEnquiryView() =
        Clients.kps == Clients.xestEConnect

    fun canStudentReplyBackInAcademicContent(): Boolean {
        return true
    }
    /**
     * Always null, so callers need a null check before using the links.
     */
    fun getSocialLinks(): List<SocialItem>?{
        return null
    }
    fun isAllowedToPayExamFees() =
        Clients.kps == Clients.stAngleRohini

    /**
     * AirPay and Sequential are fixed here with no client check.
     */
    fun getPaymentMethod() =
        PaymentMethod.AirPay
    fun getPaymentMode() =
        PaymentMode.Sequential
    fun isMarkRequiredInAcademicContent() = true

    /**
     * Each identifier string matches its property name except pocDev, whose value is "dev".
     */
    object Clients{
        const val bnps = "bnps"
        const val blsWorldSchool = "blsWorldSchool"
        const val mantora = "mantora"
        const val hes = "hes"
        const val rawal = "rawal"
        const val indianHeritageAgra = "indianHeritageAgra"
        const val jaipuria = "jaipuria"
        const val surmountGorakhpur = "surmountGorakhpur"
        const val hubbleAdarsh = "hubbleAdarsh"
        const val prudence = "prudence"
        const val littleOne = "littleOne"
        const val stAngelGlobal = "stAngelGlobal"
        const val xestEConnect = "xestEConnect"
        const val gdGoenkaGlobal = "gdGoenkaGlobal"
        const val gdGoenkaRohtak = "gdGoenkaRohtak"
        const val dpws = "dpws"
        const val kps = "kps"
        const val stAngleRohini = "stAngleRohini"
        const val stAngleGurugram = "stAngleGurugram"
        const val hansrajKrishanNagar = "hansrajKrishanNagar"
        const val hansrajDilshadGarden = "hansrajDilshadGarden"
        const val rainbowPublicSchool = "rainbowPublicSchool"
        const val dpsFerozpur = "dpsFerozpur"
        const val ramanLalShorawala = "ramanLalShorawala"
        const val dpsAmritsar = "dpsAmritsar"
        const val dpsSiddharthVihar = "dpsSiddharthVihar"
        const val kiiT = "kiiT"
        const val pocDev = "dev"
    }
}
