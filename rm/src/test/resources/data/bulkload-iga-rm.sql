-- Role-mining parameters of the bulk load from the identity store (BulkLoadIGATest): the type-5
-- ATT_x60_USERERC rows name the User_Erc column read into each person attribute (attr0, attr1).
insert into RM_PARAM (TYPE, NAME, VALUE) values (5, 'ATT_060_USERERC', 'department');
insert into RM_PARAM (TYPE, NAME, VALUE) values (5, 'ATT_160_USERERC', 'job_title');
