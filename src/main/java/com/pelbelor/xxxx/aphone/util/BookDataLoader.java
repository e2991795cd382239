/*
 * Fetches one book's data through a chain of server requests, writes it to the local databases and
 * reports each stage as a GetInfoFinishEvent on the EventBus. loadData and forceRefresh begin with
 * a version request while checkLocal is true. onSuccess compares that reply with the stored
 * version. When no version is stored, it clears local data and runs the download, page, catalog
 * and version requests in turn, with checkLocal now false. refreshFromServer clears first and
 * starts that chain at the download request. The closing version reply triggers saveAll and
 * markFinished, and a finished loader drops itself from the shared instance map.
 */
package com.pelbelor.xxxx.aphone.util;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookDownloadInfoEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.GetInfoFinishEvent;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import db.ClickDataDb;
import db.ContentDb;
import db.DownloadDb;
import db.PageDataDb;
import db.ResourceFileDb;
import db.VersionDb;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class BookDataLoader implements RequestCallback {
    /**
     * When true, the next version reply is only compared with the stored version. When false, that
     * reply ends a fresh download and leads to saveAll.
     */
    private boolean checkLocal = true;
    /**
     * Set when a chain starts and cleared on every path that ends one in onSuccess and onFailure;
     * loadData checks it so a second chain is not started on top of a running one.
     */
    private boolean loading = false;
    private int bookId;
    private int gradeId;
    private int volume;
    private int bookType;
    private int exerciseType;
    private int subjectType;
    private int pageType;
    /**
     * Last percentage set by onSuccess (30, 66, 80, 90 or 100). loadData re-posts it to a caller
     * who asks while a chain is running; nothing here resets it when a chain ends.
     */
    private int progress;   // 当前进度

    private ArrayList<BookPageEntity> pageEntities;
    private ArrayList<ResourceFileEn> resourceFiles;
    /**
     * Subset of resourceFiles with type 1. matchImageSize removes each entry it pairs with a page,
     * so one image resource sizes at most one page.
     */
    private ArrayList<ResourceFileEn> imageResources;
    private ArrayList<ContentEntity> contentEntities;
    private BookDownloadInfoEntity downloadInfo;
    /**
     * Reply of the last version request; saveAll writes it and then sets it to null.
     */
    private BookVersionEntity bookVersion;

    private BookDataLoader(int gradeId, int volume, int bookType, int exerciseType, int subjectType, int pageType, int bookId) {
        this.gradeId = gradeId;
        this.volume = volume;
        this.bookType = bookType;
        this.bookId = bookId;
        this.exerciseType = exerciseType;
        this.subjectType = subjectType;
        this.pageType = pageType;
    }

    /**
     * Deletes this book's stored resources, pages, content and version under business id 20, while
     * download info and click data stay in place.
     */
    private void clearLocalData(){
        ResourceFileDb.get().clear(gradeId,volume,bookType,exerciseType, 20, bookId);
        PageDataDb.get().clear(gradeId,volume,bookType,exerciseType, 20, bookId);
        ContentDb.get().clear(gradeId,volume,bookType, exerciseType, 20, bookId);
        VersionDb.get().clear(gradeId,volume,bookType, exerciseType, 20, bookId);
    }

    private void loadDownloadInfo(){
        // Reuses the stored download record. Otherwise it builds one with the same key fields,
        // which saveAll later writes.
        downloadInfo = DownloadDb.get().find(gradeId, volume, bookType, exerciseType, 20, bookId);
        if (downloadInfo == null) {
            downloadInfo = new BookDownloadInfoEntity();
            downloadInfo.grade_id = gradeId;
            downloadInfo.volume = volume;
            downloadInfo.book_type = bookType;
            downloadInfo.exercise_type = exerciseType;
            downloadInfo.business_id = 20;
            downloadInfo.book_id = bookId;
        }
    }

    /**
     * One loader per distinct parameter set, created on first use; entries leave only through
     * removeInstance, which both success paths in onSuccess call.
     */
    private static Map<String,BookDataLoader> instances;

    public static BookDataLoader getInstance(int gradeId, int volume, int bookType, int exerciseType, int subjectType,
                                             int pageType, int bookId){
        // The key joins every parameter. For example, grade 3, volume 1, bookType 2, exercise 1,
        // subject 2, page 0, book 5 gives "3_1_2_1_2_0_5".
        String key = gradeId + "_" + volume + "_" + bookType + "_" + exerciseType + "_" + subjectType + "_" + pageType + "_" + bookId;
        if(instances == null){
            instances = new HashMap<>();
        }
        // A second call with the same seven values returns the loader already in the map, so every
        // such caller shares its loading flag and progress.
        if(instances.get(key) != null){
            return instances.get(key);
        }
        BookDataLoader item = new BookDataLoader(gradeId, volume, bookType, exerciseType, subjectType, pageType, bookId);
        instances.put(key, item);
        return item;
    }

    /**
     * Sums weighted fields into one int without bookId. For grade 3, volume 1, bookType 2,
     * exercise 1, subject 2 and page 0 this is 3000 + 100 + 20 + 1*10000*2 + 0 = 23120.
     */
    private static int buildPartialKey(int gradeId, int volume, int bookType, int exerciseType, int subjectType, int pageType){
        return gradeId * 1000 + volume * 100 + bookType * 10 + exerciseType * 10000 * subjectType + pageType * 100000;
    }

    /**
     * Same sum as buildPartialKey plus bookId, so the example there with book 5 gives 23125;
     * markFinished stores its timestamp under this key.
     */
    private static int buildKey(int gradeId, int volume, int bookType, int exerciseType, int subjectType,
                                int pageType, int bookId){
        return gradeId * 1000 + volume * 100 + bookType * 10 + exerciseType * 10000 * subjectType
                + pageType * 100000 + bookId;
    }

    /**
     * Asks ApiTimestampCache, under api id 104, whether the entry for the full key has expired,
     * passing the partial key and 0 alongside it.
     */
    public static boolean isExpired(int gradeId, int volume, int bookType, int exerciseType, int subjectType, int pageType,
                                   int bookId) {
        return ApiTimestampCache.isApiItemExpiredWithFallback(104,
                buildPartialKey(gradeId, volume, bookType, exerciseType, subjectType, pageType),
                buildKey(gradeId, volume, bookType, exerciseType, subjectType, pageType, bookId), 0);
    }

    /**
     * Removes this loader's map entry by value, so a later getInstance with the same parameters
     * builds a fresh loader.
     */
    private void removeInstance() {
        if(instances != null) {
            instances.values().remove(this);
        }
    }

    /**
     * Every request in the chain goes through here with this object as callback, so each reply
     * comes back to onSuccess or onFailure.
     */
    public void sendRequest(Request request){
        RequestSender.send(request,this);
    }

    /* 加载数据 */
    public void loadData(){
        // A call during a running chain starts nothing new; it only re-posts the current progress,
        // and posts nothing while progress is still 0.
        if(this.loading){
            if(progress>0){
                EventBus.getDefault().post(new GetInfoFinishEvent(
                        gradeId,volume,
                        bookType,
                        exerciseType,
                        GetInfoFinishEvent.State.LOADING,
                        progress));
            }
            return;
        }
        this.checkLocal=true;
        this.loading=true;

        // saveAll needs downloadInfo, which this method, forceRefresh and refreshFromServer set.
        loadDownloadInfo();

        Request request = RequestFactory.create(PocDefaultActivity.BOOK_VERSION_REQUEST, gradeId, volume, bookType, exerciseType,
                pageType, bookId);
        sendRequest(request);
    }

    /**
     * Same as loadData but without the loading check, so it sends a new version request even while
     * a chain is running.
     */
    public void forceRefresh() {
        this.checkLocal = true;
        this.loading = true;
        loadDownloadInfo();
        Request request = RequestFactory.create(PocDefaultActivity.BOOK_VERSION_REQUEST, gradeId, volume, bookType, exerciseType,
                pageType, bookId);
        sendRequest(request);
    }

    /**
     * Skips the version comparison: with checkLocal false, the final version reply saves
     * everything, and stored data is cleared before the download request goes out.
     */
    public void refreshFromServer() {
        this.checkLocal = false;
        this.loading = true;
        clearLocalData();
        loadDownloadInfo();
        Request request = RequestFactory.create(PocDefaultActivity.BOOK_DOWNLOAD_REQUEST, gradeId, volume, bookType, exerciseType,
                subjectType, bookId);
        sendRequest(request);
    }

    /**
     * Stores a timestamp for the full key under api id 104, the entry isExpired later reads.
     */
    public static void markFinished(int gradeId, int volume, int bookType, int exerciseType, int subjectType,
                                    int pageType, int bookId){
        ApiTimestampCache.saveApiItemTimestamp(104,
                buildKey(gradeId, volume, bookType, exerciseType, subjectType, pageType, bookId));
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        // A null result or a false getR ends the chain with FAILURE at 0 percent, whichever
        // request it answered.
        if(result == null || !result.getR()){
            this.loading=false;
            EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.FAILURE, 0));
            return;
        }
        int code = request.getCode();
        // 101-页面数据 | 102-资源文件 | 103-文字资源数据 | 104-版本
        switch (code){
            // Third step. Pages receive the loader's key fields and take their sizes from
            // imageResources, which the download step built, and then the catalog request follows.
            case PocDefaultActivity.BOOK_PAGE_REQUEST:
                progress=66;
                EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.LOADING, 66));
                pageEntities = (ArrayList<BookPageEntity>) result.getT();
                bindPageEntities();
                request = RequestFactory.create(PocDefaultActivity.BOOK_CATALOG_REQUEST, gradeId, volume, bookType, exerciseType,bookId);
                sendRequest(request);
                break;
            // First step of a fresh download. It builds imageResources before the page request so
            // that bindPageEntities can pair sizes.
            case PocDefaultActivity.BOOK_DOWNLOAD_REQUEST:
                progress=30;
                EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.LOADING ,30));
                resourceFiles = (ArrayList<ResourceFileEn>) result.getT();
                buildImageResources();
                request = RequestFactory.create(PocDefaultActivity.BOOK_PAGE_REQUEST, gradeId, volume, bookType, exerciseType,bookId);
                sendRequest(request);
                break;
            // Fourth step. Content entries are tagged with business id 20, and a second version
            // request closes the chain.
            case PocDefaultActivity.BOOK_CATALOG_REQUEST:
                progress=80;
                EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.LOADING ,80));
                contentEntities = (ArrayList<ContentEntity>) result.getT();
                if (contentEntities != null) for(ContentEntity v : contentEntities){
                    v.business_id=20;
                }
                request = RequestFactory.create(PocDefaultActivity.BOOK_VERSION_REQUEST, gradeId, volume, bookType, exerciseType,
                        pageType, bookId);
                sendRequest(request);
                break;
            case PocDefaultActivity.BOOK_VERSION_REQUEST:
                bookVersion = (BookVersionEntity) result.getT();
                // A missing version from the server ends the chain with NO_DATA at 100 percent.
                if(bookVersion==null){
                    this.loading=false;
                    EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.NO_DATA,100));
                    break;
                }
                bookVersion.book_id = bookId;
                // For example, stored version 3 and server version 3 gives SUCCESS. Stored 3 and
                // server 4 gives UPDATE and downloads nothing. No stored version starts the
                // download chain.
                if (checkLocal){
                    BookVersionEntity localVersion = VersionDb.get().find(gradeId, volume, bookType, exerciseType, 20, bookId);
                    if(localVersion == null || localVersion.publish_version != bookVersion.publish_version){
                        if (localVersion == null) {
                            clearLocalData();
                            VersionDb.get().find(gradeId, volume, bookType, exerciseType, 20, 3);
                            request = RequestFactory.create(PocDefaultActivity.BOOK_DOWNLOAD_REQUEST, gradeId, volume, bookType, exerciseType,
                                    subjectType, bookId);
                            sendRequest(request);
                            // The version reply that ends this new chain then takes the save
                            // branch below.
                            checkLocal=false;
                            EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.LOADING ,10));
                        } else {
                            // A differing stored version is only reported as UPDATE at 10 percent;
                            // the loader stays in the map and nothing is cleared or fetched.
                            this.loading=false;
                            EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.UPDATE ,10));
                        }
                    }else {
                        this.loading=false;
                        EventBus.getDefault().post(new GetInfoFinishEvent(gradeId, volume, bookType, exerciseType, GetInfoFinishEvent.State.SUCCESS, 100));
                        markFinished(gradeId, volume, bookType, exerciseType, subjectType, pageType, bookId);
                        // The timestamp is written before the map entry goes, so a later isExpired
                        // check sees this load.
                        removeInstance();
                    }
                }else {
                    // A failed save ends the chain with FAILURE, and the timestamp is not saved.
                    progress=90;
                    EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.LOADING ,90));
                    if (!saveAll()) {
                        onFailure(request, null);
                        break;
                    }
                    markFinished(gradeId, volume, bookType, exerciseType, subjectType, pageType, bookId);
                    progress=100;
                    EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.SUCCESS,100));
                    this.loading=false;
                    removeInstance();
                }
                break;
        }
    }

    @Override
    public void onFailure(Request request, String msg) {
        // Clears loading but keeps the map entry and any lists already fetched, so loadData can
        // start a new chain on the same loader.
        this.loading=false;
        EventBus.getDefault().post(new GetInfoFinishEvent(gradeId,volume,bookType,exerciseType, GetInfoFinishEvent.State.FAILURE, 0));
    }

    /**
     * Writes version, resources, pages, click data, content, then download info. A DbException
     * skips the writes after the failing one and clears the book's stored data, so no version
     * is left to pass it as current; the lists are still cleared. Returns false on a DbException.
     */
    private boolean saveAll(){
        boolean saved = true;
        try{
            VersionDb.get().save(bookVersion);
            ResourceFileDb.get().saveOrUpdateAll(resourceFiles);
            PageDataDb.get().saveOrUpdateAll(pageEntities);
            saveClickData();
            ContentDb.get().saveAll(contentEntities);
            downloadInfo.if_update = 0;
            DownloadDb.get().saveOrUpdate(downloadInfo);
        }catch (DbException e){
            e.printStackTrace();
            clearLocalData();
            saved = false;
        }
        pageEntities =null;
        bookVersion=null;
        imageResources=null;
        resourceFiles=null;
        contentEntities=null;
        return saved;
    }
    /**
     * Collects click_data from every page into one list and writes it in a single call; it runs
     * inside saveAll's try, so a DbException thrown from here is caught there.
     */
    private void saveClickData(){
        List<BookPageDataEntity> clickDataEntities = new ArrayList<>();
        if(  pageEntities==null ||  pageEntities.size()==0  ) return;
        for ( BookPageEntity v : pageEntities){
            if(v.click_data!=null){
                clickDataEntities.addAll(v.click_data);
            }
        }
        ClickDataDb.get().saveOrUpdateAll(clickDataEntities);
    }

    /**
     * Stamps each page with this loader's grade, volume, type, exercise, business id 20 and book
     * id, and then pairs it with an image size.
     */
    private void bindPageEntities(){
        if(pageEntities==null || pageEntities.size()==0) return;
        for (BookPageEntity entity : pageEntities){
            entity.grade_id=this.gradeId;
            entity.volume=this.volume;
            entity.book_type=this.bookType;
            entity.exercise_type=this.exerciseType;
            entity.business_id=20;
            entity.book_id=this.bookId;
            matchImageSize(entity);

        }
    }

    /**
     * Reuses or creates imageResources and fills it with type-1 files, setting every file's
     * group_name on the way. Under isHYW, grade 3, volume 1, bookType 2 and exercise 1 give
     * "book_3_1_2_1_20_" plus the edition id; otherwise it is "book_" plus bookId.
     */
    private void buildImageResources(){
        if ( imageResources!=null){
            imageResources.clear();
        }else {
            imageResources = new ArrayList<>();
        }
        if(resourceFiles == null || resourceFiles.size()==0){
            return;
        }
        for (ResourceFileEn k : resourceFiles){
            if (OwnApplicationLike.isHYW()) {
                k.group_name = "book_" + this.gradeId + "_" + this.volume + "_" + this.bookType + "_" + this.exerciseType +
                        "_20_" + OwnApplicationLike.getEditionId();
            } else {
                k.group_name = "book_" + bookId;
            }
            if(k.type==1){
                imageResources.add(k);
            }
        }
    }

    /* 关联图片尺寸 */
    private void matchImageSize(BookPageEntity entity){
        if( entity == null){
            return;
        }
        // Takes the first image whose id equals the page's image field and removes it, so pages
        // sharing one image id pair with different resources or with none.
        for (Iterator<ResourceFileEn> it = imageResources.iterator(); it.hasNext();) {
            ResourceFileEn v=it.next();
            if(v.id== entity.image){
                entity.width = v.width;
                entity.height = v.height;
                it.remove();
                break;
            }
        }
    }
}
