/*
 * Answers are built only from stock.json and the current date. Unlike the live market hosts, the
 * figures therefore never change within a day. An unknown security, statement type or date makes
 * the lookup throw, and ReplacementServer turns that into a status 500 reply.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * The stock-market hosts (the api.stockedge.com dashboards of network.NetworkRestClient, the
 * screener site's search, company pages and charts, and the business-news RSS feed), answered from
 * stock.json: a few made-up securities with their listings, statements by type and period, ratios,
 * growth, shareholding, directors, MF holdings, insider trades, bulk and block deals, corporate
 * actions and news. Prices are computed from each security's price curve for the dates asked.
 */
final class StockApi {
    private static final String STOCKEDGE = "api.stockedge.com/Api/";
    private static final String DAILY = STOCKEDGE + "DailyDashboardApi/";
    private static final String SECURITY = STOCKEDGE + "SecurityDashboardApi/";
    private static final String GRAPH = STOCKEDGE + "IntraDayPriceDashboardApi/";
    private static final String MF = STOCKEDGE + "MfSchemeDashboardApi/";
    private static final String NEWS = STOCKEDGE + "RssfeedApi/";
    private static final String SCREENER = "www.screener.in/";
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final JsonObject data = ReplacementServer.data("stock.json");

    static void register(ReplacementServer server) {
        StockApi api = new StockApi();
        server.route(DAILY + "GetSearchData", api::searchData);
        server.route(DAILY + "GetUpcomingResult", api::upcomingResults);
        server.route(DAILY + "GetGrowthComparison", request -> api.data.get("growthComparison"));
        server.route(DAILY + "GetReleased", request -> page(api.released(), request));
        server.route(DAILY + "GetAllBulkDeal", request -> page(api.all("bulkDeals", "Date"), request));
        server.route(DAILY + "GetAllBlockDeals", request -> page(api.all("blockDeals", "Date"), request));
        server.route(DAILY + "GetAllInsiderDeals", request -> page(api.all("insiderDeals", "ProcessDate"), request));
        server.route(DAILY + "GetLatestNewsItems", request -> page(api.latestNews(), request));
        server.route(DAILY + "GetIntradayDate", request -> tradingDay(LocalDate.now()).atStartOfDay().format(DAY_TIME));
        server.route(SECURITY + "GetLatestSecurityInfo", api::listings);
        server.route(SECURITY + "GetCompanyEquityInfo", api::profile);
        server.route(SECURITY + "GetSecurityOverview", api::profile);
        server.route(SECURITY + "GetReturns", api::returns);
        server.route(SECURITY + "GetGraphData", api::graphData);
        server.route(SECURITY + "GetCorporateActionsNews", request -> page(api.list(request, "corporateActions", "Date"), request));
        server.route(SECURITY + "GetFundaResultType", api::resultTypes);
        server.route(SECURITY + "GetFundaResult", api::results);
        server.route(SECURITY + "GetFinancialRatioCat", request -> api.data.get("ratioCategories"));
        server.route(SECURITY + "GetFinancialRatioType", api::statementTypes);
        server.route(SECURITY + "GetFinancialRatioStatSet", api::ratios);
        server.route(SECURITY + "GetGrowthPatternStatementTypeInfo", api::statementTypes);
        server.route(SECURITY + "GetGrowthPatternForSecurity", request -> api.statements(request).get("growth"));
        server.route(SECURITY + "GetBalanceSheetTypeInfo", api::statementTypes);
        server.route(SECURITY + "GetBalanceSheetStatementSet", request -> api.displayData("balanceSheet", api.statements(request)));
        server.route(SECURITY + "GetProfitLossStatementSet", request -> api.displayData("profitLoss", api.statements(request)));
        server.route(SECURITY + "GetCashFlowStatementSet", request -> api.displayData("cashFlow", api.statements(request)));
        server.route(SECURITY + "GetShareHoldingPattern", api::shareholdingPattern);
        server.route(SECURITY + "GetShareHolderDate", request -> api.periods(request, "shareholders"));
        server.route(SECURITY + "GetShareHolderData", request -> api.forDate(request, "shareholders", "DateEnd", "DateEndName").get("categories"));
        server.route(SECURITY + "GetCompanyDirectorYear", request -> api.periods(request, "directors"));
        server.route(SECURITY + "GetCompanyDirector", request -> api.forDate(request, "directors", "DateEnd", "DateEndName").get("directors"));
        server.route(SECURITY + "GetInsiderDealsForSecurity", request -> page(api.list(request, "insiderDeals", "ProcessDate"), request));
        server.route(SECURITY + "GetBulkDeal", request -> page(api.list(request, "bulkDeals", "Date"), request));
        server.route(SECURITY + "GetBlockDeals", request -> page(api.list(request, "blockDeals", "Date"), request));
        server.route(GRAPH + "GetGraphDataOneDay", api::graphDataOneDay);
        server.route(MF + "GetMfSchemeForDate", api::mfDates);
        server.route(MF + "GetMfSchemeForData", request -> page(api.forDate(request, "mfHoldings", "InvestmentDate", "DisplayDate").getAsJsonArray("holdings"), request));
        server.route(NEWS + "GetStockNews", api::stockNews);
        server.route("www.moneycontrol.com/rss/business.xml", api::businessFeed);
        server.route(SCREENER + "api/company/search", api::screenerSearch);
        for (JsonElement security : api.data.getAsJsonArray("securities")) {
            JsonObject sec = security.getAsJsonObject();
            server.route(SCREENER + "company/" + text(sec, "Symbol"), request -> api.companyPage(sec));
            server.route(SCREENER + "api/company/" + text(sec, "ScreenerId") + "/chart", request -> api.chart(sec, request));
        }
    }

    // --- lookups

    private List<JsonObject> securities() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement security : data.getAsJsonArray("securities")) {
            list.add(security.getAsJsonObject());
        }
        return list;
    }

    /** The security whose ID (or one of whose listing ids) the call names. */
    private JsonObject security(String id) {
        for (JsonObject sec : securities()) {
            if (text(sec, "ID").equals(id)) {
                return sec;
            }
            for (JsonElement listing : sec.getAsJsonArray("listings")) {
                if (text(listing.getAsJsonObject(), "ListingID").equals(id)) {
                    return sec;
                }
            }
        }
        throw new IllegalArgumentException("Unknown security " + id);
    }

    private JsonObject security(ReplacementServer.Request request) {
        return security(request.param("securityId", request.param("listingId", "")));
    }

    /** The statements of the type the call names, by its name (e.g. "Standalone") or its ID. */
    private JsonObject statements(ReplacementServer.Request request) {
        JsonObject sec = security(request);
        String type = request.param("statementType", "");
        for (JsonElement entry : sec.getAsJsonArray("statementTypes")) {
            JsonObject statementType = entry.getAsJsonObject();
            if (type.equals(text(statementType, "StatementType")) || type.equals(text(statementType, "ID"))) {
                return sec.getAsJsonObject("statements").getAsJsonObject(text(statementType, "StatementType"));
            }
        }
        throw new IllegalArgumentException("No " + type + " statements for security " + text(sec, "ID"));
    }

    /** The entry of the security's list whose date matches the call's date, by either of two keys. */
    private JsonObject forDate(ReplacementServer.Request request, String list, String dateKey, String nameKey) {
        String date = request.param("date", "");
        for (JsonElement entry : security(request).getAsJsonArray(list)) {
            JsonObject item = entry.getAsJsonObject();
            if (!date.isEmpty() && (text(item, dateKey).startsWith(date) || date.equals(text(item, nameKey)))) {
                return item;
            }
        }
        throw new IllegalArgumentException("No " + list + " for date " + date);
    }

    /** The dated entries of the security's list, as DateEnd/DateEndName pairs. */
    private JsonArray periods(ReplacementServer.Request request, String list) {
        JsonArray periods = new JsonArray();
        for (JsonElement entry : security(request).getAsJsonArray(list)) {
            periods.add(pick(entry.getAsJsonObject(), "DateEnd", "DateEndName"));
        }
        return periods;
    }

    /** The security's list, newest first by the given date key. */
    private JsonArray list(ReplacementServer.Request request, String list, String dateKey) {
        return sorted(security(request).getAsJsonArray(list), dateKey);
    }

    /** One list of all securities, newest first. */
    private JsonArray all(String list, String dateKey) {
        JsonArray all = new JsonArray();
        for (JsonObject sec : securities()) {
            all.addAll(sec.getAsJsonArray(list));
        }
        return sorted(all, dateKey);
    }

    // --- answers

    private Object searchData(ReplacementServer.Request request) {
        String term = request.param("term", "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        List<JsonObject> listed = securities();
        // Listed companies the server has no figures for: found by the search, unknown to the tabs.
        data.getAsJsonArray("otherListings").forEach(company -> listed.add(company.getAsJsonObject()));
        for (JsonObject sec : listed) {
            if (text(sec, "Name").toLowerCase(Locale.ROOT).contains(term) || text(sec, "Symbol").toLowerCase(Locale.ROOT).contains(term)) {
                found.add(pick(sec, "ID", "Name", "Slug"));
            }
        }
        return page(found, request);
    }

    private Object upcomingResults(ReplacementServer.Request request) {
        LocalDate day = tradingDay(LocalDate.now());
        JsonArray upcoming = new JsonArray();
        for (JsonObject sec : securities()) {
            JsonObject snapshot = new JsonObject();
            snapshot.addProperty("SecurityID", text(sec, "ID"));
            snapshot.addProperty("SecurityName", text(sec, "Name"));
            snapshot.addProperty("LTP", format(close(sec, day)));
            snapshot.addProperty("ChangePercent", format(change(sec, day, 1)));
            snapshot.addProperty("Date", LocalDate.now().plusDays(sec.get("resultInDays").getAsInt()).atStartOfDay().format(DAY_TIME));
            snapshot.addProperty("MCap", format(marketCap(sec, day)));
            snapshot.addProperty("SecuritySlug", text(sec, "Slug"));
            upcoming.add(snapshot);
        }
        JsonArray soonestFirst = sorted(upcoming, "Date");
        JsonArray answer = new JsonArray();
        for (int i = soonestFirst.size() - 1; i >= 0; i--) {
            answer.add(soonestFirst.get(i));
        }
        return page(answer, request);
    }

    /** Each security's latest quarter, its growth year on year (ARZG) and on the quarter before (QRZG). */
    private JsonArray released() {
        LocalDate day = tradingDay(LocalDate.now());
        JsonArray released = new JsonArray();
        for (JsonObject sec : securities()) {
            JsonObject type = sec.getAsJsonArray("statementTypes").get(0).getAsJsonObject();
            JsonArray quarters = rows("results", sec.getAsJsonObject("statements")
                    .getAsJsonObject(text(type, "StatementType")).getAsJsonObject("results").getAsJsonArray("3"));
            JsonObject last = quarters.get(0).getAsJsonObject();
            JsonObject before = quarters.get(1).getAsJsonObject();
            JsonObject statement = new JsonObject();
            statement.addProperty("DateEnd", text(last, "YearEndName"));
            statement.addProperty("ID", text(sec, "ID") + text(type, "ID"));
            statement.addProperty("MCap", format(marketCap(sec, day)));
            String[][] figures = {{"SALES", "Net_sales", "Net_Sales_Growth"}, {"EBITDA", "EBITDA", "EBITDA_Growth"},
                    {"Profit", "Net_Profit", "PAT_Growth"}};
            for (String[] figure : figures) {
                double value = last.get(figure[1]).getAsDouble();
                statement.addProperty(figure[0], format(value));
                statement.addProperty(figure[0] + "ARZG", text(last, figure[2]));
                statement.addProperty(figure[0] + "QRZG", format((value / before.get(figure[1]).getAsDouble() - 1) * 100));
            }
            statement.addProperty("SecurityID", text(sec, "ID"));
            statement.addProperty("SecurityName", text(sec, "Name"));
            statement.addProperty("SecuritySlug", text(sec, "Slug"));
            statement.addProperty("StatementName", text(type, "StatementType"));
            statement.addProperty("StatementType", text(type, "ID"));
            released.add(statement);
        }
        return sorted(released, "MCap");
    }

    private Object listings(ReplacementServer.Request request) {
        JsonObject sec = security(request);
        JsonObject group = pick(sec, "ID", "Name");
        group.addProperty("Type", "Equity");
        group.add("Listings", sec.get("listings"));
        return group;
    }

    private Object profile(ReplacementServer.Request request) {
        JsonObject sec = security(request);
        JsonObject profile = sec.getAsJsonObject("profile").deepCopy();
        profile.addProperty("MCAP", format(marketCap(sec, tradingDay(LocalDate.now()))));
        return profile;
    }

    /** The change of the price over each chart period, to the last trading day. */
    private Object returns(ReplacementServer.Request request) {
        JsonObject sec = security(request);
        LocalDate day = tradingDay(LocalDate.now());
        JsonArray returns = new JsonArray();
        for (JsonElement entry : data.getAsJsonArray("chartPeriods")) {
            JsonObject period = entry.getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.addProperty("ID", returns.size() + 1);
            summary.addProperty("ChangePercent", format(change(sec, day, period.get("Days").getAsInt())));
            summary.addProperty("Label", text(period, "Label"));
            returns.add(summary);
        }
        return returns;
    }

    /** Daily bars of the trading days from fromDate to toDate; intervalType 2 keeps one a week, 3 one a month. */
    private Object graphData(ReplacementServer.Request request) {
        JsonObject sec = security(request);
        int step = switch (request.param("intervalType", "1")) {
            case "2" -> 7;
            case "3" -> 30;
            default -> 1;
        };
        LocalDate to = LocalDate.parse(request.param("toDate"));
        JsonArray bars = new JsonArray();
        for (LocalDate day = LocalDate.parse(request.param("fromDate")); !day.isAfter(to); day = day.plusDays(step)) {
            LocalDate trading = tradingDay(day);
            if (step > 1 || trading.equals(day)) {
                bars.add(bar(trading.atStartOfDay().format(DAY_TIME), close(sec, trading)));
            }
        }
        return bars;
    }

    /** Quarter-hour bars of each trading day from fromDate to toDate, moving from one close to the next. */
    private Object graphDataOneDay(ReplacementServer.Request request) {
        JsonObject sec = security(request);
        LocalDate to = LocalDate.parse(request.param("toDate"));
        JsonArray bars = new JsonArray();
        for (LocalDate day = LocalDate.parse(request.param("fromDate")); !day.isAfter(to); day = day.plusDays(1)) {
            if (tradingDay(day).equals(day)) {
                double from = close(sec, tradingDay(day.minusDays(1)));
                double close = close(sec, day);
                // Each trading day gets 25 bars, from 9:30 to 15:30 in quarter-hour steps (9:15
                // plus 15 × i minutes). They run in a straight line from the previous close to the
                // day's close, with a fixed sine ripple of 0.4% of the previous close. Unlike real
                // intraday data, every day therefore has the same shape.
                int steps = 25;
                for (int i = 1; i <= steps; i++) {
                    double price = from + (close - from) * i / steps + from * 0.004 * Math.sin(i * 1.3);
                    bars.add(bar(day.atTime(9, 15).plusMinutes(15L * i).format(DAY_TIME), price));
                }
            }
        }
        return bars;
    }

    private Object statementTypes(ReplacementServer.Request request) {
        return security(request).get("statementTypes");
    }

    /** The statement types that have results for the period (3, 6 or 12 months). */
    private Object resultTypes(ReplacementServer.Request request) {
        JsonObject sec = security(request);
        JsonArray types = new JsonArray();
        for (JsonElement entry : sec.getAsJsonArray("statementTypes")) {
            String type = text(entry.getAsJsonObject(), "StatementType");
            if (sec.getAsJsonObject("statements").getAsJsonObject(type).getAsJsonObject("results").has(request.param("period", ""))) {
                types.add(entry);
            }
        }
        return types;
    }

    private Object results(ReplacementServer.Request request) {
        JsonObject results = statements(request).getAsJsonObject("results");
        JsonArray rows = results.getAsJsonArray(request.param("period", ""));
        JsonObject answer = new JsonObject();
        answer.add("DisplayData", rows == null ? new JsonArray() : rows("results", rows));
        return answer;
    }

    /** The ratios of the statement type; a category that isn't one of ratioCategories has none. */
    private Object ratios(ReplacementServer.Request request) {
        JsonObject statements = statements(request);
        String category = request.param("category", "");
        for (JsonElement entry : data.getAsJsonArray("ratioCategories")) {
            JsonObject known = entry.getAsJsonObject();
            if (category.equals(text(known, "Name")) || category.equals(text(known, "ID"))) {
                return displayData("ratios", statements);
            }
        }
        JsonObject none = new JsonObject();
        none.add("DisplayData", new JsonArray());
        return none;
    }

    private JsonObject displayData(String kind, JsonObject statements) {
        JsonObject answer = new JsonObject();
        answer.add("DisplayData", rows(kind, statements.getAsJsonArray(kind)));
        return answer;
    }

    private Object shareholdingPattern(ReplacementServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.add("DisplayData", security(request).get("shareholding"));
        return answer;
    }

    private Object mfDates(ReplacementServer.Request request) {
        JsonArray dates = new JsonArray();
        for (JsonElement entry : security(request).getAsJsonArray("mfHoldings")) {
            dates.add(pick(entry.getAsJsonObject(), "DisplayDate", "InvestmentDate"));
        }
        return dates;
    }

    /** Every security's news as the market's latest news, newest first, each item naming its security. */
    private JsonArray latestNews() {
        JsonArray all = new JsonArray();
        for (JsonObject sec : securities()) {
            JsonArray news = sec.getAsJsonArray("news");
            for (int i = 0; i < news.size(); i++) {
                JsonObject security = new JsonObject();
                security.addProperty("SecurityID", text(sec, "ID"));
                security.addProperty("SecurityName", text(sec, "Name"));
                security.addProperty("SecuritySlug", text(sec, "Slug"));
                JsonObject item = new JsonObject();
                item.addProperty("ID", text(sec, "ID") + (i + 1));
                item.addProperty("Date", text(news.get(i).getAsJsonObject(), "Pubdate"));
                item.addProperty("Description", text(news.get(i).getAsJsonObject(), "Title"));
                JsonArray securities = new JsonArray();
                securities.add(security);
                item.add("NewsitemSecurities", securities);
                all.add(item);
            }
        }
        return sorted(all, "Date");
    }

    /** The security's news: sortBy 0 in order of relevance (as the data file holds them), 1 newest first. */
    private Object stockNews(ReplacementServer.Request request) {
        JsonArray news = security(request).getAsJsonArray("news");
        return page("1".equals(request.param("sortBy")) ? sorted(news, "Pubdate") : news, request);
    }

    /** The business news as an RSS 2.0 feed. */
    private Object businessFeed(ReplacementServer.Request request) {
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
                + "<title>Business News</title><link>https://www.moneycontrol.com/</link><description>Business news</description>\n");
        for (JsonElement entry : data.getAsJsonArray("businessNews")) {
            JsonObject news = entry.getAsJsonObject();
            rss.append("<item><title>").append(xml(text(news, "ad_title")))
                    .append("</title><link>").append(xml(text(news, "ad_link")))
                    .append("</link><description>").append(xml(text(news, "ad_description")))
                    .append("</description><pubDate>").append(text(news, "time"))
                    .append("</pubDate><author>").append(xml(text(news, "ad_author")))
                    .append("</author><enclosure url=\"").append(xml(text(news, "mediaimage")))
                    .append("\" type=\"image/jpeg\"/></item>\n");
        }
        return new ReplacementServer.Text("application/rss+xml; charset=utf-8", rss.append("</channel></rss>\n").toString());
    }

    private Object screenerSearch(ReplacementServer.Request request) {
        String query = request.param("q", "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject sec : securities()) {
            if (!query.isEmpty() && (text(sec, "Name").toLowerCase(Locale.ROOT).contains(query)
                    || text(sec, "Symbol").toLowerCase(Locale.ROOT).contains(query))) {
                JsonObject link = new JsonObject();
                link.addProperty("id", text(sec, "ScreenerId"));
                link.addProperty("name", text(sec, "Name"));
                link.addProperty("url", "company/" + text(sec, "Symbol") + "/");
                found.add(link);
            }
        }
        return found;
    }

    /** The company's web page: its name, the company id the page scripts read, and its about text. */
    private Object companyPage(JsonObject sec) {
        return new ReplacementServer.Text("text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + xml(text(sec, "Name"))
                + "</title></head><body><div id=\"company-info\" data-company-id=\"" + text(sec, "ScreenerId") + "\"><h1>"
                + xml(text(sec, "Name")) + "</h1>" + text(sec.getAsJsonObject("profile"), "AboutCompanyText") + "</div></body></html>\n");
    }

    /** The closing prices of the last `days` days, one [date, price] pair per trading day. */
    private Object chart(JsonObject sec, ReplacementServer.Request request) {
        LocalDate last = tradingDay(LocalDate.now());
        JsonArray values = new JsonArray();
        for (LocalDate day = last.minusDays(Integer.parseInt(request.param("days", "30"))); !day.isAfter(last); day = day.plusDays(1)) {
            if (tradingDay(day).equals(day)) {
                JsonArray value = new JsonArray();
                value.add(day.toString());
                value.add(format(close(sec, day)));
                values.add(value);
            }
        }
        JsonObject dataset = new JsonObject();
        dataset.addProperty("metric", "Price");
        dataset.addProperty("label", "Price on NSE");
        dataset.add("values", values);
        JsonArray datasets = new JsonArray();
        datasets.add(dataset);
        JsonObject answer = new JsonObject();
        answer.add("datasets", datasets);
        return answer;
    }

    // --- prices

    /** The latest weekday on or before the day. */
    private static LocalDate tradingDay(LocalDate day) {
        // Only Saturday and Sunday are skipped, unlike the exchanges, which also close on market
        // holidays. A holiday thus still gets a close and bars here. For example, a Sunday steps
        // back two days to the Friday.
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.minusDays(1);
        }
        return day;
    }

    /** The close on the day: the price curve's base, grown yearly since 2015, with its cycle's swing. */
    private static double close(JsonObject sec, LocalDate day) {
        JsonObject curve = sec.getAsJsonObject("price");
        double years = (day.toEpochDay() - LocalDate.of(2015, 1, 1).toEpochDay()) / 365.25;
        double trend = curve.get("base").getAsDouble() * Math.pow(1 + curve.get("growth").getAsDouble(), years);
        return trend * (1 + curve.get("swing").getAsDouble() * Math.sin(2 * Math.PI * day.toEpochDay() / curve.get("cycle").getAsDouble()));
    }

    /** The change in percent of the close over the given number of days to the day. */
    private static double change(JsonObject sec, LocalDate day, int days) {
        return (close(sec, day) / close(sec, tradingDay(day.minusDays(days))) - 1) * 100;
    }

    private static double marketCap(JsonObject sec, LocalDate day) {
        return close(sec, day) * sec.get("Shares").getAsDouble();
    }

    private static JsonObject bar(String time, double close) {
        JsonObject bar = new JsonObject();
        bar.addProperty("Dt", time);
        bar.addProperty("C", format(close));
        return bar;
    }

    // --- helpers

    /** One page (1-based) of the list, pageSize entries long (10 unless the call says). */
    private static JsonArray page(JsonArray list, ReplacementServer.Request request) {
        int size = Integer.parseInt(request.param("pageSize", "10"));
        int from = (Integer.parseInt(request.param("page", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** The list sorted on the key, largest (newest) first; the key's values compare as numbers or as text. */
    private static JsonArray sorted(JsonArray list, String key) {
        List<JsonObject> items = new ArrayList<>();
        list.forEach(item -> items.add(item.getAsJsonObject()));
        Function<JsonObject, String> value = item -> text(item, key);
        Comparator<JsonObject> order = items.stream().allMatch(item -> value.apply(item).matches("-?[0-9.]+"))
                ? Comparator.comparingDouble(item -> Double.parseDouble(value.apply(item)))
                : Comparator.comparing(value);
        items.sort(order.reversed());
        JsonArray answer = new JsonArray();
        items.forEach(answer::add);
        return answer;
    }

    /** Table rows of the data file (arrays of values) as objects with the kind's column keys. */
    private JsonArray rows(String kind, JsonArray table) {
        JsonArray columns = data.getAsJsonObject("columns").getAsJsonArray(kind);
        JsonArray rows = new JsonArray();
        for (JsonElement entry : table) {
            JsonArray values = entry.getAsJsonArray();
            JsonObject row = new JsonObject();
            for (int i = 0; i < columns.size(); i++) {
                row.addProperty(columns.get(i).getAsString(), values.get(i).getAsString());
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, from.get(key));
        }
        return picked;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String format(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
