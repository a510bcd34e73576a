/*
 * Holds each client's branch choices as DomainItem pairs of a display name and a code, and exposes
 * only the kps list through domains. Every list is a custom getter, so each read builds a new
 * list, and changes a caller makes to one read never reach the next. Lists with several branches
 * begin with a Select Branch or Select Wing entry ahead of the real choices. Single-branch lists
 * hold only that branch.
 */
package com.prineren.essms.common

import com.prineren.essms.modules.login.model.DomainItem

object DomainConstants {

    /**
     * Reads kpsDomains, so callers receive one item, Alder Community Academy, whose code is a host
     * name rather than a short code.
     */
    val domains
    get() = kpsDomains

    /**
     * Built with listOf, as is littleOneDomains, so these two are read-only List while the others
     * are MutableList.
     */
    private val prudenceDomains
    get() = listOf(
        DomainItem("Select Branch", ""),
            DomainItem("Maple Upper Academy, North Campus", "SOC001"),
            DomainItem("Maple Middle Academy, West Campus 1", "SOC002"),
            DomainItem("Maple Upper Academy, West Campus 2", "SOC003"),
            DomainItem("Maple Early Academy, East Campus", "SOC004"),
            DomainItem("Maple Early Academy, South Campus", "SOC005"),
            DomainItem("Maple Academy, Central Campus", "SOC006"),
            DomainItem("Maple Academy, Hill Campus", "SOC007"),
            DomainItem("Maple Nursery, Lake Campus", "SOC008")
    )

    private val littleOneDomains
    get() = listOf(
        DomainItem("Select Branch", ""),
            DomainItem("BIRCH ACADEMY, Parkside", "LOKK"),
            DomainItem("BIRCH ACADEMY, Riverside", "LOVG")
    )

    /**
     * Codes here mix lower-case names and upper-case short codes, unlike the all-upper-case codes
     * of most other multi-branch lists.
     */
    private val jaipuriaDomains
    get() = mutableListOf(
        DomainItem("Select Branch", ""),
        DomainItem("Riverside", "vasundhara"),
        DomainItem("Eastfield", "Kanpur"),
        DomainItem("Westfield", "Lucknow"),
        DomainItem("Northfield", "SAJSN"),
        DomainItem("Southfield", "SAJSRB")
    )

    private val rawalDomains
    get() = mutableListOf(
        DomainItem("Select Branch", ""),
        DomainItem("CEDAR EARLY LEARNING CENTRE", "RBSK"),
        DomainItem("CEDAR GLOBAL ACADEMY", "RIS"),
        DomainItem("CEDAR COMMUNITY ACADEMY", "RPS"),
        DomainItem("CEDAR HERITAGE ACADEMY", "RCS")
    )

    /**
     * Like the other single-branch lists, this one has no prompt entry first, so its one branch is
     * the only choice.
     */
    private val stAngleRohiniDomains
    get() = mutableListOf(
        DomainItem("Willow, Brookside", "STAR")
    )

    private val stAngleGurugramDomains
    get() = mutableListOf(
        DomainItem("Willow, Stonebridge", "STAG")
    )

    private val bnpsDomains
    get() = mutableListOf(
        DomainItem("OAK", "bnps")
    )

    private val hesDomains
    get() = mutableListOf(
        DomainItem("ELM", "hes")
    )

    private val indianHeritageAgraDomains
    get() = mutableListOf(
        DomainItem("Aspen Legacy, Fairview", "tihs")
    )

    private val surmountGorakhpurDomains
    get() = mutableListOf(
        DomainItem("Pine Ridge Global Academy", "SMIS")
    )

    /**
     * Nine entries: the prompt followed by eight branches.
     */
    private val xestEConnectDomains
    get() = mutableListOf(
        DomainItem("Select Branch", ""),
                DomainItem("Hazel Academy , Greenhill", "STXSUL"),
                DomainItem("Hazel Academy , Redwood", "STXSIT"),
                DomainItem("Hazel Academy , Bluewater", "STXGZR"),
                DomainItem("Hazel Upper Academy, Goldcrest", "STXLALB"),
                DomainItem("Hazel Upper Academy, Silverlake", "STXHAZ"),
                DomainItem("Hazel Upper Academy, Ironwood", "XESTG"),
                DomainItem("Hazel Upper Academy, Copperfield", "XESTS"),
                DomainItem("Hazel Upper Academy, Ambervale", "XESTJ")
    )


    private val hubbleAdarshDomains
    get() = mutableListOf(
        DomainItem("Juniper Prime", "adarsh")
    )

    /**
     * The only list that prompts for a wing; its two codes differ in form, a short code and then a
     * host name.
     */
    private val gdGoenkaRohtakDomains
    get() = mutableListOf(
            DomainItem("Select Wing", ""),
        DomainItem("Poplar Lower Section", "gdgisj"),
        DomainItem("Poplar Upper Section", "poplar-upper.example")
    )


    /**
     * Kotlin allows the trailing comma in argument lists and it adds no entry, so this list holds
     * one branch.
     */
    private val hansrajDilshadGardenDomains
    get() = mutableListOf(
        DomainItem("Spruce Memorial, Meadowbrook", "hrssss"),
    )

    private val kpsDomains
    get() = mutableListOf(
        DomainItem(
            "Alder Community Academy",
            "www.alder-academy.example",
        )
    )

    private val dpwsDomains
    get() = mutableListOf(
        DomainItem("Fir World Academy", "dpws")
    )

    /**
     * Another host-name code, like the one in kpsDomains.
     */
    private val hansrajKrishanNagarDomains
    get() = mutableListOf(
        DomainItem("Spruce Lakeview", "www.spruce-lakeview.example")
    )

    private val dpsFerozpurDomains
    get() = mutableListOf(
        DomainItem("Fir Ashford", "DPSFZR")
    )

    private val stAngelGlobalDomains
    get() = mutableListOf(
        DomainItem("Willow Worldwide", "STAGBS")
    )

    private val kiiTDomains
    get() = mutableListOf(
        DomainItem("Linden Global Academy", "KIITIS")
    )
    private val ramanLalShorawalaDomains
    get() = mutableListOf(
        DomainItem("Sycamore Community Academy", "RSPSMTR")
    )
    private val dpsAmritsarDomains
    get() = mutableListOf(
        DomainItem("Fir Kingsbury", "DPSASR")
    )

    private val rainbowPublicSchoolDomains
    get() = mutableListOf(
        DomainItem("Magnolia Community Academy", "RPSR")
    )

    private val dpsSiddharthViharDomains
    get() = mutableListOf(
        DomainItem("Fir, Oakmont", "DPSSV")
    )

    private val blsWorldSchoolDomains
    get() = mutableListOf(
        DomainItem("CWS", "BLS")
    )

    private val gdGoenkaGlobalDomains
    get() = mutableListOf(
        DomainItem("Poplar Worldwide", "GDGISN")
    )

    /**
     * A single entry with a short upper-case code, as in several of the one-branch lists above.
     */
    private val mantoraDomains
    get() = mutableListOf(
        DomainItem("Cypress Community Academy", "MPS")
    )
}
